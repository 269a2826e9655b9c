/*
 * Empty type with no fields or methods; only its class carries meaning.
 */
package com.calnelio.play.common.bean;

public class RequestLocationEvent {
}
