/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.galtavex.box.data.model;

public class FilterItem {
}
