/*
 * Names five ordered steps, whose ordinals run from 0 to 4 in declared order.
 */
package com.quabevel.android.model.verifyidentity;

public enum IdentityStepType {
    ONE, TWO, THREE, FOUR, FIVE;
}
