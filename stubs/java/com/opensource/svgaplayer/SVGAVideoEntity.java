package com.opensource.svgaplayer;

/** Stand-in for SVGAPlayer's SVGAVideoEntity: a decoded animation; the stand-in decodes nothing, so it is empty. */
public class SVGAVideoEntity {
}
