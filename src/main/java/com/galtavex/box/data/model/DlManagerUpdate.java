/*
 * Declares an empty class with no fields, methods or constructors of its own.
 */
package com.galtavex.box.data.model;

public class DlManagerUpdate {
}
