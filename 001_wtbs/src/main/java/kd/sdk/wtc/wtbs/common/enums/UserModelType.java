/*
 * Four bare constants that name which kind of person an ID refers to.
 */
package kd.sdk.wtc.wtbs.common.enums;

/**
 * 人员ID的类型：自然人、任职经历人员、企业人、依附人员
 */
public enum UserModelType {
    PERSON,
    CMP_PERSON,
    EMP_PERSON,
    DEP_PERSON
}
