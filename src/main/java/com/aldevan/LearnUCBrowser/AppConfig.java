/*
 * Concrete config type that activities put into and read from the "config" intent extra; every
 * field and setter comes from BaseConfig.
 */
package com.aldevan.LearnUCBrowser;

public class AppConfig extends BaseConfig {

}
