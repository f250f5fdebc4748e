/*
 * Holds one constant: an app-specific permission name prefixed by the package name.
 */
package com.renrizo.bubbleshooter.rescue.pet;

public final class Manifest {

	
    public static final class permission {
        public static final String C2D_MESSAGE="com.renrizo.bubbleshooter.rescue.pet.permission.C2D_MESSAGE";
    }

}
