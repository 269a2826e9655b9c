/*
 * Enumerates two reporting channels. Each constant is bound to the ReporterHandler subclass that
 * getHandlerClass returns for it, so callers pick a handler class through the constant.
 */
package com.calnelio.app.server;

import org.jetbrains.annotations.NotNull;

import reporter.LogReporter;
import reporter.ReporterHandler;
import reporter.ToastReporter;

/**
 * 报告类型
 */
public enum ReporterType {

    LOG(LogReporter.class),
    TOAST(ToastReporter.class),
    ;

    @NotNull
    private final Class<? extends ReporterHandler> handlerClass;

    ReporterType(@NotNull Class<? extends ReporterHandler> handlerClass) {
        this.handlerClass = handlerClass;
    }

    @NotNull
    final public Class<? extends ReporterHandler> getHandlerClass() {
        return handlerClass;
    }

}
