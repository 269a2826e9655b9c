package com.calnelio.play.ui.home.event;

/** Posted by MainActivity once a location fix is stored: the nearby list reloads. */
public class OnRefreshEvent {
}
