package com.calnelio.play.ui.home.event;

/** Asks MainActivity for a location fix (the nearby list needs one). */
public class LocationEvent {
}
