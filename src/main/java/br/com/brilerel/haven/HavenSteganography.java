package br.com.brilerel.haven;

/** The SDK's steganography component; nothing in the project calls a member of it. */
public class HavenSteganography {
}
