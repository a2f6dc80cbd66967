/*
 * Declares no fields or methods, so a parsed MallInfo carries no data.
 */
package com.welnelio.carmanager.http.model;

public class MallInfo {

}
