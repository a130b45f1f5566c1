// Empty stand-in: s1_2 is no class that Tink publishes; the encoder registry only names it.
package com.google.crypto.tink.shaded.protobuf;

public final class s1_2 {
}
