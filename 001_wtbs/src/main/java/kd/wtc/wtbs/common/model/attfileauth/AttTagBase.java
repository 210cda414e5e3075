/*
 * Subclass of AttFileAuthBase that adds no fields, so it carries only id, boid, number and name.
 */
package kd.wtc.wtbs.common.model.attfileauth;

import java.io.Serializable;

/**
 * 考勤标签
 */
public class AttTagBase extends AttFileAuthBase implements Serializable {

	private static final long serialVersionUID = 1L;
}
