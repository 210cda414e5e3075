/*
 * Empty class: it declares no fields, constructors or methods.
 */
package kd.wtc.wtbs.common.util;

public class TimeLog {
}
