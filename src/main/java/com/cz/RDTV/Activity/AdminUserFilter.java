/*
 * Matches MDUserData whose macId is "admin" in any letter case; other element types throw
 * ClassCastException.
 */
package com.cz.RDTV.Activity;

import com.cz.RDTV.Model.MDUserData;

import java.util.function.Predicate;

public final class AdminUserFilter implements Predicate {
    @Override
    public final boolean test(Object o) {
        return ((MDUserData) o).macId.equalsIgnoreCase("admin");
    }
}
