// Stand-in for the WindMill ad SDK's splash "eye" ad, which the stand-in splash never offers.
package com.windmill.sdk.splash;

public interface IWMSplashEyeAd {
}
