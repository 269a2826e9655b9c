package com.calnelio.play.common;

/** Asks an open profile page to load the profile again. */
public class RefreshUserInfoEvent {
}
