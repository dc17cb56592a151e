/*
 * Implementers must define raw Comparable's compareTo(Object) and this compareTo(UserDetail)
 * overload.
 */
package com.welravia.hrmanagementapp.model;

public interface UserInterface extends Comparable {


    int compareTo(UserDetail o);
}
