// Stand-in for the Naver GFP SDK's linear video ad kinds: where in the stream an ad break plays.
package com.naver.gfpsdk;

public enum LinearAdType {
    PRE_ROLL,
    MID_ROLL,
    POST_ROLL
}
