/*
 * Loads an SVGA animation from a URL into a given SVGAImageView and plays it, retrying the decode
 * once if the first attempt fails. playAnimation applies the display mode through CommonUtil, and
 * on success it replaces the view's drawable and plays it for one loop. Its onError hands off to
 * rePlayAnimation, which decodes again and keeps the view's current loop count.
 */
package com.melnelin.vzcsd.utils

import android.content.Context
import android.text.TextUtils
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

object SvgPlayUtils {

    @JvmStatic
    fun playAnimation(dynamicUrl: String, svgImageView: SVGAImageView, showWay: String,context: Context?){
        // A null context or an empty URL returns before the view is touched or anything is parsed.
        if (context == null){
            return
        }
        if (TextUtils.isEmpty(dynamicUrl)) {
            return
        }
        CommonUtil.setGiftAnimationShowWay(showWay,svgImageView)
        val parser = SVGAParser(context)
        // isReplay limits retries, so repeated onError calls on this parser start at most one
        // rePlayAnimation.
        var isReplay=false
        parser.decodeFromURL(URL(dynamicUrl), object : SVGAParser.ParseCompletion {

            override fun onComplete(videoItem: SVGAVideoEntity) {
                // Stopping first ends any animation still running in the view before the new
                // drawable replaces it.
                svgImageView.stopAnimation()
                svgImageView.loops = 1
                val drawable = SVGADrawable(videoItem)
                svgImageView.setImageDrawable(drawable)
                svgImageView.startAnimation()
            }

            override fun onError() {
                if (!isReplay){
                    rePlayAnimation(dynamicUrl,svgImageView,context)
                }
                isReplay=true
            }
        })
    }

    fun rePlayAnimation(dynamicUrl: String, svgImageView: SVGAImageView,context: Context?){
        val parser = SVGAParser(context)
        parser.decodeFromURL(URL(dynamicUrl), object : SVGAParser.ParseCompletion {

            override fun onComplete(videoItem: SVGAVideoEntity) {
                svgImageView.stopAnimation()
                val drawable = SVGADrawable(videoItem)
                svgImageView.setImageDrawable(drawable)
                svgImageView.startAnimation()
            }

            // A second failure is ignored, so the view keeps whatever it last showed.
            override fun onError() {
            }
        })
    }


}
