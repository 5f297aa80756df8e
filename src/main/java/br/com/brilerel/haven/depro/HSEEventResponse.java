package br.com.brilerel.haven.depro;

public class HSEEventResponse {

    Enum kind = null;
    public String label = "";

}
