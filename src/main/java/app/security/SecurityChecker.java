/*
 * Runs one environment or integrity check per instance, chosen by checkType, and stores the
 * outcome in trusted, which the three synchronized getters all return. With an activity, type 1
 * tests the USB debugging setting, type 4 compares the signing certificate with a fixed hex
 * string, and any other type compares an MD5 of classes.dex with 32 characters read from an asset.
 * Without an activity, type 3 tests the manufacturer name, and any other type tests for an
 * attached debugger.
 */
package app.security;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Debug;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import jp.co.evrevan.ring4.GameMainActivity;

public final class SecurityChecker {
    /**
     * Set to false at the start of every branch and changed only inside the constructors.
     */
    public boolean trusted;

    public SecurityChecker(GameMainActivity game, int checkType) 
    {
        switch (checkType) {
            case 1:
            {
                int adb_enabled;
                this.trusted = false;

                try {
                    // The secure setting adb_enabled is 1 when USB debugging is on; a missing
                    // setting is treated as 0.
                    adb_enabled = android.provider.Settings.Secure.getInt(game.getContentResolver(), "adb_enabled");
                } catch (android.provider.Settings.SettingNotFoundException ex) {
                    adb_enabled = 0;
                }

                // USB デバッグが有効になっている場合、問題を報告
                this.trusted = adb_enabled == 0;
                return;
            }
            case 4:
            {
                trusted = false;    
                PackageManager packageManager = game.getPackageManager();

                try {
                    // GET_SIGNATURES fills po.signatures with the package's signing certificates.
                    PackageInfo po = packageManager.getPackageInfo(game.getPackageName(), PackageManager.GET_SIGNATURES);

                    // 最後に照合した署名の結果が残る
                    for (int idx = 0; idx < po.signatures.length; ++idx) {
                        // toCharsString gives the certificate's encoded bytes as ASCII hex text,
                        // which must equal the constant exactly.
                        String signature = po.signatures[idx].toCharsString();
                        if (!"30820303308201eba00302010202044c246852300d06092a864886f70d01010b05003032310b3009060355040613024a50310f300d060355040813064e41474f5941311230100603550403130953554e44454e534849301e170d3135313130343036303134305a170d3435313032373036303134305a3032310b3009060355040613024a50310f300d060355040813064e41474f5941311230100603550403130953554e44454e53484930820122300d06092a864886f70d01010105000382010f003082010a0282010100c1407ca8ec39416713199880b90508048ef43cb16ad4998b12f06ba73d83566b51997fe6501a258b450ab4f59176cf9119b232b5f0cdda68a8758539658a1002a1a15c944e6ba43c0a2588d11c0baebdd65bd6ffaf4089532b09f0ddf093b70a4e1cb22363e160343d0f4302de133b0d61381da2d947b3d13b0c6eb9253233486a118a507a5dabf9c6a41f591a4a33d5ff73b341f7fe7b6cfd8983f6b55aff3fd85408ee996a4617a006ac7637d5c0bf278235afc60ca69020b2c4fcd5e9633bea9edcaacca011403f16b812efd3306dc71a0877ca6ddfcae763c9fa0432e546215bd0850b2192fae8ef22bccd1f895a7c059d1a6f75c5160c3ce3fab9f130870203010001a321301f301d0603551d0e04160414ef36ae66898b521c429de0b59bef3bc5a412b003300d06092a864886f70d01010b05000382010100aab05783d2b6c90de557471e7bdc7868d0ae8611a539dfd23c900a250a69ad9bd7f9e0e065d127418ff8251b26d1db9a691cd8bad398258ec52af04dd5f972c5a700f5b11dc2b7e63416249c04de1ae38dc8a6b11afdd6bb8d0645fca85ed89f1f83b84f96f2b3eb6cae1f8dc2e867710d0fbf7c0f1c5349c4638c645dfd5427ac77433c084b24b8917b1126934ff62deb9f1ac2ba672e35aeae4e8a42608198e4d734892d96d200bf1c8ce3399a3a54dcb777dea2a49474bdc8e8626febcb8a4069a1ae5e846907ba42e2b4b575c849b75ebb282883136c7facc37cc8e394c78a60d042c9e55bd6403dda41679eed6c95344c17d0b0563b9baadf9bef3c94aa".equals(signature)) 
                        {
                            this.trusted = false;
                        } else {
                            this.trusted = true;
                        }
                    }
                } catch (PackageManager.NameNotFoundException ex) {               
                }
                // If the package lookup throws, trusted stays false.
                return;
            }
            default:
            {
                trusted = false;

                // classes.dex の MD5 を16進文字列にする
                StringBuffer dexHash = new StringBuffer();
                try {
                    // Any exception while reading or hashing leaves dexHash empty.
                    byte[] digest = MessageDigest.getInstance("MD5").digest(readClassesDex(game));
                    for (int idx = 0; idx < digest.length; ++idx) {
                        // Each byte becomes two lowercase hex digits, with negative bytes printed
                        // unsigned (for example -1 gives ff), so a 16-byte MD5 gives 32
                        // characters.
                        dexHash.append(String.format("%02x", Byte.valueOf(digest[idx])));
                    }
                } catch (Exception ex) {
                    dexHash = new StringBuffer();
                }
                String dexHashText = dexHash.toString();

                // アセットの先頭32バイトに格納された値と照合する
                StringBuffer storedHash = new StringBuffer();
                BufferedInputStream bis = null;
                try {
                    InputStream assetStream = game.getAssets().open("IMG_00.BIN");
                    bis = new BufferedInputStream(assetStream);
                    byte[] buf = new byte[32];
                    // A single read is made, but all 32 buffer slots are appended afterward
                    // whatever count it returns.
                    bis.read(buf, 0, 32);
                    for (int idx = 0; idx < 32; ++idx) {
                        // Each byte is appended as one character, so the asset's first 32 bytes
                        // must hold the digest as ASCII hex text to match.
                        storedHash.append(String.format("%c", Byte.valueOf(buf[idx])));
                    }
                } catch (IOException ex) {
                } finally {
                    try {
                        bis.close();
                    } catch (Exception ex) {
                    }
                }

                // Only an exact, case-sensitive match with the computed digest sets trusted.
                if (storedHash.toString().equals(dexHashText)) {
                    this.trusted = true;
                }
                return;
            }
        }
    }

    public SecurityChecker(int checkType) 
    {
        switch (checkType) {
            case 3:
                trusted = false;

                // メーカー名が unknown の場合 問題を報告
                if (!Build.MANUFACTURER.equals("unknown")) {
                    this.trusted = true;
                } else {
                    this.trusted = false;
                }
                return;
            default:
                trusted = false;

                // デバッガが接続されている場合 問題を報告
                this.trusted = !Debug.isDebuggerConnected();
                return;
        }
    }

    /**
     * isPassed, isTrusted and isVerified all return the same field while holding the instance
     * lock.
     */
    public synchronized boolean isPassed() 
    {
        return trusted;
    }

    public synchronized boolean isTrusted() 
    {
        return this.trusted;
    }

    public synchronized boolean isVerified() {
        return this.trusted;
    }

    // APK 内の classes.dex を読み込む。失敗した場合は null を返す
    public static byte[] readClassesDex(GameMainActivity game) 
    {
        byte[] zipByteData = null;

        ZipFile zipFile = null;;
        BufferedInputStream bis = null;

        try {
            // sourceDir is the path of the installed APK, which is opened here as a zip archive.
            zipFile = new ZipFile(game.getApplicationInfo().sourceDir);
            ZipEntry zipEntry = zipFile.getEntry("classes.dex");
            bis = new BufferedInputStream(zipFile.getInputStream(zipEntry));
            // The buffer is sized from available() and filled by a single read call.
            int byteLen = bis.available();                        
            zipByteData = new byte[byteLen];
            bis.read(zipByteData, 0, byteLen);
        } catch (java.lang.Exception ex) {
            // Any exception while opening or reading returns null instead of the bytes.
            return null;
        } finally {
            try {
              bis.close();
              zipFile.close();
            } catch (java.lang.Exception ex) {
            }
        }

        return zipByteData;
    }
}
