/*
 * Declares no members; implementers inherit raw Comparable's compareTo(Object).
 */
package com.welravia.hrmanagementapp.model;

public interface User extends Comparable {


}
