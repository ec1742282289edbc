// Stand-in for the Naver ads video SDK's transform option: how a video frame is transformed in
// its view. The stand-in SDK plays no video, so it carries nothing.
package com.naver.ads.video.player;

public interface TransformOption {
}
