// Stand-in for the AppLovin SDK, whose published dependency tree does not resolve here: the
// configuration handed to the initialisation listener; it carries nothing.
package com.applovin.sdk;

/**
 * None of the SDK configuration's getters exist here, such as getCountryCode().
 */
public final class AppLovinSdkConfiguration {

    AppLovinSdkConfiguration() {
    }
}
