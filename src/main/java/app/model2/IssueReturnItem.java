/*
 * Holds one issued library book: its name, issue and return dates, barcode and image address, all
 * stored as given.
 */
package app.model2;

public class IssueReturnItem {
    public String bookName, issueDate, returnDate, barcode, imageUrl;

    public IssueReturnItem(String bookName, String issueDate, String returnDate, String barcode, String imageUrl) {
        this.bookName = bookName;
        this.issueDate = issueDate;
        this.returnDate = returnDate;
        this.barcode = barcode;
        this.imageUrl = imageUrl;
    }
}
