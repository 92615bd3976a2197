package app.model;

public class PaymentItem {
    public String head, term, amount, title;

    /**
     * The fourth argument, the fee id, is kept as title.
     */
    public PaymentItem(String head, String term, String amount, String title) {
        this.head = head;
        this.term = term;
        this.amount = amount;
        this.title = title;
    }

    public String getTerm() {
        return term;
    }
}
