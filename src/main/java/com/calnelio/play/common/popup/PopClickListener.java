package com.calnelio.play.common.popup;

public interface PopClickListener<T> {
    void onClick(T value);
}
