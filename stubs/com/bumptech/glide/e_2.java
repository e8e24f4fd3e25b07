// Stand-in for the image library's empty base of AppImageLoader and ExecutorHandler.
package com.bumptech.glide;

public abstract class e_2 {
}
