/*
 * Empty package-private class with no fields or methods.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.data;

class Placeholder {
}
