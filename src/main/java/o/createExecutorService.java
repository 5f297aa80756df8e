/*
 * Holds three BigInteger values and an optional buildFilePersistenceConfig. Equality and hashing
 * use only the three numbers, so two instances whose values match are equal even when their
 * settings differ.
 */
package o;

import java.math.BigInteger;

public class createExecutorService implements doProfile {
    private BigInteger thirdValue;
    private BigInteger firstValue;
    private BigInteger secondValue;
    private buildFilePersistenceConfig settings;

    @Override
    public int hashCode() {
        // XOR of the three hashes does not depend on order, so values (1,2,3) and (3,2,1) give the
        // same hash while equals tells them apart.
        return getFirstValue().hashCode() ^ getSecondValue().hashCode() ^ getThirdValue().hashCode();
    }

    public buildFilePersistenceConfig getSettings() {
        return settings;
    }

    public BigInteger getSecondValue() {
        return secondValue;
    }

    public BigInteger getFirstValue() {
        return firstValue;
    }

    public BigInteger getThirdValue() {
        return thirdValue;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof createExecutorService) {
            createExecutorService other = (createExecutorService) obj;
            return other.getFirstValue().equals(firstValue)
                    && other.getSecondValue().equals(secondValue)
                    && other.getThirdValue().equals(thirdValue);
        }
        return false;
    }

    /**
     * Parameters map as startNode to firstValue, targetNode to secondValue and patient to
     * thirdValue.
     */
    public createExecutorService(BigInteger startNode, BigInteger targetNode, BigInteger patient,
            buildFilePersistenceConfig dictionary) {
        this.thirdValue = patient;
        this.firstValue = startNode;
        this.secondValue = targetNode;
        this.settings = dictionary;
    }

    /**
     * Leaves settings null, so getSettings returns null for objects built with this constructor.
     */
    public createExecutorService(BigInteger startNode, BigInteger targetNode, BigInteger patient) {
        this.thirdValue = patient;
        this.firstValue = startNode;
        this.secondValue = targetNode;
    }
}
