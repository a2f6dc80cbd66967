/*
 * Declares an empty final class with no fields or methods.
 */
package com.welnelio.carmanager;

public final class UnusedPlaceholder {
}
