/*
 * Holds the service base URL and shared string constants. The base URL ends with a slash, as
 * Retrofit requires of a base URL.
 */
package com.welravia.hrmanagementapp.webservice;

public class WebServiceConstant {
    public static final String BASE_URL = "https://www.payroll.example/Nomina/rh/FCRH_AsistenciasController/";
    public static final String OK = "Ok";
    public static final String CI = "CI";
    public static final String CO = "CO";
    public static final String DEFAULT_TIME = "--:--";
}
