/*
 * Keeps up to three idle, muted ExoPlayer instances for reuse, plus a map of media sources built
 * ahead of time and keyed by list position. acquirePlayer hands out a queued player or builds a
 * new one. releasePlayer stops and resets a player and requeues it, or releases it once the queue
 * is full. The source map and the idle queue are independent and are emptied by separate calls.
 */
package com.melnelin.vzcsd.ui.home.adapter;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public class PlayerPool {
    /**
     * With three players already idle, a fourth returned player is released rather than queued.
     */
    private static final int MAX_IDLE_PLAYERS = 3;
    private final Context context;
    private final Queue<SimpleExoPlayer> idlePlayers = new LinkedList<>();
    /**
     * Keyed by list position; a second prepare for the same position replaces the earlier source,
     * and a position never prepared reads back as null.
     */
    private final Map<Integer, MediaSource> preparedSources = new HashMap<>();

    public PlayerPool(Context context) {
        this.context = context;
    }

    /**
     * 创建新的播放器实例(不播放)
     */
    private SimpleExoPlayer createPlayer() {
        SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(
                new DefaultRenderersFactory(context),
                new DefaultTrackSelector(),
                new DefaultLoadControl());
        player.setVolume(0.0F);// 静音
        return player;
    }

    /**
     * 获取播放器（优先复用空闲队列）
     */
    public SimpleExoPlayer acquirePlayer() {
        SimpleExoPlayer player;
        if (idlePlayers.isEmpty()) player = createPlayer();
        else player = idlePlayers.poll();

        player.setVolume(0.0F);// 静音
        return player;
    }

    public void clearCache() {
        preparedSources.clear();
    }

    public MediaSource getPreparedMediaSource(int position) {
        return preparedSources.get(position);
    }

    /**
     * 预准备指定位置的媒体源
     */
    public void prepareMediaSource(int position, String url) {
        Uri uri = Uri.parse(url);
        ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(new DefaultHttpDataSourceFactory("exoplayer-demo"))
                .createMediaSource(uri);
        preparedSources.put(position, mediaSource);
    }

    public void releaseAll() {
        Iterator<SimpleExoPlayer> iterator = idlePlayers.iterator();
        while (iterator.hasNext()) {
            iterator.next().release();
        }
        // Only queued players are released; players still handed out and the prepared sources are
        // left as they are.
        idlePlayers.clear();
    }

    /**
     * 释放播放器
     * 停止播放并回收到池中（超过上限则销毁）
     */
    public void releasePlayer(SimpleExoPlayer player) {
        if (player == null) return;

        // stop(true) also resets the player, dropping its media and position so a reused player
        // starts empty.
        player.stop(true);
        player.setPlayWhenReady(false);

        if (idlePlayers.size() < MAX_IDLE_PLAYERS) {
            idlePlayers.offer(player);
        } else {
            player.release();
        }
    }
}
