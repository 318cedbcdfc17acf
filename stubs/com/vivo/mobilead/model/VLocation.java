/*
 * Stand-in for vivo's ad SDK (not served): a location the app may hand it.
 */
package com.vivo.mobilead.model;

public class VLocation {
}
