package me.shedaniel.autoconfig;

/**
 * Stand-in for AutoConfig: marks a settings class.
 */
public interface ConfigData {
}
