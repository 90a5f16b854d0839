// Stand-in for the Mintegral (MBridge) SDK, which no registry here serves: hands out the one SDK
// object, which only records the consent and privacy choices it is given.
package com.mbridge.msdk.out;

public final class MBridgeSDKFactory {

    private static final MBridgeSDK SDK = new MBridgeSDK();

    private MBridgeSDKFactory() {
    }

    public static MBridgeSDK getMBridgeSDK() {
        return SDK;
    }
}
