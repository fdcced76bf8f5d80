/*
 * Ten fixed values in ascending order, from 5 to 3600.
 */
package com.evvidex.prankcall.data;

public class DataUtils {

    public static int[] itemsValues = {5, 10, 30, 60, 120, 300, 600, 900, 1800, 3600};
}
