// Stand-in for the videffects library's effect (shader) the login video is played with, under the obfuscated
// name the app calls it by; the stand-in view draws no effect.
package c9;

public class VideoEffect {
}
