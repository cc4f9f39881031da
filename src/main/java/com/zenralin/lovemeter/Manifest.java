/*
 * Holds the C2D_MESSAGE permission name as a compile-time constant.
 */
package com.zenralin.lovemeter;

public final class Manifest {
	public static final class permission {
		public static final java.lang.String C2D_MESSAGE = "com.zenralin.lovemeter.permission.C2D_MESSAGE";
	}
}
