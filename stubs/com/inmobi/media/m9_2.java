// Stand-in for InMobi's obfuscated com.inmobi.media.m9_2: a value handed to F6_2.
package com.inmobi.media;

public class m9_2 {
}
