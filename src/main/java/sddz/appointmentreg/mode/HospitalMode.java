package sddz.appointmentreg.mode;

/**
 * Hospital details; RegisteredFragment only declares a field of this type.
 */
public class HospitalMode {
}
