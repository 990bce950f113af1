package net.galredor.mobileprotection;

/**
 * We use this class as a trigger class to make gradle compile dataBinding class
 */
public class DataBindingTriggerClass {
}
