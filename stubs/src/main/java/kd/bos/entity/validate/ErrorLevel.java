// Stand-in for the host platform (not part of the product): how serious a validation message is.
// Error and FatalError leave the row out of the operation; FatalError also ends validation.
package kd.bos.entity.validate;

public enum ErrorLevel {
    Info, Warning, Error, FatalError
}
