/*
 * Holds int code constants in four groups: audio format codes, video codec codes 1 to 4, G711 mode
 * codes 1 and 2, and audio codec codes 100 to 109. The groups reuse small numbers, so 1 is both
 * CODEC_VIDEO_H264 and G711_A, and a value means nothing until you know which group it came from.
 */
package com.fensaro.sweethomemobile.cam.implementations;

public class AudioCodecType {

    //声音格式
    public static final int AUDIO_FORMAT_ALAW = 6;  //alaw
    /**
     * Same value 6 as AUDIO_FORMAT_ALAW, so a check against either one matches both.
     */
    public static final int AUDIO_FORMAT_G711 = 6;  //G711 格式
    public static final int AUDIO_FORMAT_MULAW = 7; //ulaw
    public static final int AUDIO_FORMAT_ADPCM = 17;

    //视频格式
    public static final int CODEC_VIDEO_H264 = 1;
    public static final int CODEC_VIDEO_H265 = 2;
    public static final int CODEC_VIDEO_MJPEG = 3;
    public static final int CODEC_VIDEO_HIK = 4;

    //声音格式
    /* G711 modle */
    public static final int G711_A = 1;
    public static final int G711_U = 2;

    /* Audio format */
    public static final int CODEC_AUDIO_PCM    	        = 100;
    public static final int CODEC_AUDIO_G711a    	= 101;
    public static final int CODEC_AUDIO_G711u 	        = 102;
    public static final int CODEC_AUDIO_G722 	        = 103;
    public static final int CODEC_AUDIO_G729 	        = 104;
    public static final int CODEC_AUDIO_MP3 	        = 105;
    public static final int CODEC_AUDIO_AAC 	        = 106;
    public static final int CODEC_AUDIO_HI_ADPCM 	= 107;
    public static final int CODEC_AUDIO_HI_G711a 	= 108;
    public static final int CODEC_AUDIO_HI_G711u 	= 109;
}
