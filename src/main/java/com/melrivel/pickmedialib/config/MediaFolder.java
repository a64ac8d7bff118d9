package com.melrivel.pickmedialib.config;

/**
 * A folder of picked media; only held in PickConfig's folder list here.
 */
public class MediaFolder {
}
