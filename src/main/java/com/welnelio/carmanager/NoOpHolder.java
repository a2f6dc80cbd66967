/*
 * A final class with no fields, constructors or methods of its own.
 */
package com.welnelio.carmanager;

public final class NoOpHolder
{
}
