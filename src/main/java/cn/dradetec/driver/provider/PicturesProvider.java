/*
 * A FileProvider subclass with no added behaviour, sharing files by content URI.
 */
package cn.dradetec.driver.provider;

import android.support.v4.content.FileProvider;

public class PicturesProvider extends FileProvider {
}
