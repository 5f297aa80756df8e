package crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The builder asks its key provider for the default key size and hands the input to its sessions. */
@RunWith(RobolectricTestRunner.class)
public class EncryptorBuilderTest {
    @Test
    public void anEncryptorTakesTheProvidersKeyForTheDefaultSizeAndTheGivenInput() {
        List<Integer> asked = new ArrayList<>();
        byte[] key = {1, 2, 3};
        byte[] input = {9, 8};
        EncryptorBuilder builder = new EncryptorBuilder(size -> {
            asked.add(size);
            return key;
        }).setBlockSize(128).setInput(input);
        Encryptor encryptor = builder.withGenerator(new HashGenerator() { }, new byte[] {7}, true);
        assertEquals(List.of(256), asked);
        assertSame(key, encryptor.key);
        GeneratorSession session = (GeneratorSession) encryptor.sessions.create(null);
        assertSame(input, session.unwrappedData);
        assertEquals(128, session.blockLength);
        assertArrayEquals(new byte[] {7}, session.key);
    }
}
