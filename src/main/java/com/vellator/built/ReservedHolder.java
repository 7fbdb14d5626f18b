/*
 * A final class with no members, so it carries no state or behavior.
 */
package com.vellator.built;

public final class ReservedHolder {
}
