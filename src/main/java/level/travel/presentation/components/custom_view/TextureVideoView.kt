/*
 * Ties a MediaPlayer's life both to the caller's play and stop calls and to the TextureView's
 * surface. The playing flag records the caller's intent, and a player is built only when a surface
 * and a source both exist. When the surface is destroyed the player is released but playing stays
 * true, so a new surface starts playback again from the beginning.
 */
package level.travel.presentation.components.custom_view

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView

/**
 * Plays one video file on a TextureView. play() before the surface exists starts playback as
 * soon as it does; stop() releases the player and the file.
 */
class TextureVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {

    private var player: MediaPlayer? = null
    private var videoSurface: Surface? = null
    private var source: AssetFileDescriptor? = null
    private var looping = false
    private var playing = false

    init {
        // The view listens to its own surface, so a surface that appears later can start a pending
        // play().
        surfaceTextureListener = this
    }

    fun setDataSource(descriptor: AssetFileDescriptor) {
        // A player built on the old descriptor is released before that descriptor is closed.
        release()
        source?.close()
        source = descriptor
    }

    fun setLooping(looping: Boolean) {
        this.looping = looping
        player?.isLooping = looping
    }

    fun play() {
        playing = true
        // surfaceTexture is null until the surface exists; in that case onSurfaceTextureAvailable
        // starts playback later.
        surfaceTexture?.let(::start)
    }

    fun stop() {
        playing = false
        release()
        source?.close()
        source = null
    }

    private fun start(texture: SurfaceTexture) {
        val file = source ?: return
        // Releasing first leaves at most one player and one Surface alive after each start.
        release()
        player = MediaPlayer().apply {
            setDataSource(file.fileDescriptor, file.startOffset, file.length)
            // The Surface is kept so that release() can free it together with the player.
            setSurface(Surface(texture).also { videoSurface = it })
            isLooping = looping
            // prepareAsync returns at once, so playback begins in this prepared callback.
            setOnPreparedListener { it.start() }
            prepareAsync()
        }
    }

    private fun release() {
        player?.release()
        player = null
        videoSurface?.release()
        videoSurface = null
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        if (playing) start(surface)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) = Unit

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        release()
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit
}
