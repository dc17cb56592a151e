/*
 * Returns a random float in [min, max) by scaling Random.nextFloat by the range and adding min.
 * For 2 and 5, a draw of 0.5 gives 1.5 + 2 = 3.5.
 */
package com.welravia.hrmanagementapp.utils;

import java.util.Random;

public class Util {
    public float randomFloatBetween(float minValueInclusive, float maxValueExclusive) {
        Random random = new Random();
        float range = maxValueExclusive - minValueInclusive;
        float scaled = random.nextFloat() * range;
        return scaled + minValueInclusive;
    }
}
