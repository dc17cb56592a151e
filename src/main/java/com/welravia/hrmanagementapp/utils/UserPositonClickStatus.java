/*
 * Declares an empty class with no fields or methods.
 */
package com.welravia.hrmanagementapp.utils;

public class UserPositonClickStatus {
}
